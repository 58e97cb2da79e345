/*
 * An immutable holder whose only field, the key, is fixed at construction.
 */
package com.facebook.ads.redexgen.network;

/**
 * Configuration of a data source: the key its digests are stamped with.
 */
public final class DataSourceConfig {
  public final String sourceKey;

  public DataSourceConfig(String sourceKey) {
    this.sourceKey = sourceKey;
  }
}
