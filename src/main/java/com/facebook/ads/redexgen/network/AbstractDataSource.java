/*
 * A base class that keeps the config and exposes its sourceKey; the context argument is accepted
 * but not stored.
 */
package com.facebook.ads.redexgen.network;

import android.content.Context;

/**
 * Base of the data sources: holds the configuration whose key stamps every digest made.
 */
public abstract class AbstractDataSource {
  private final DataSourceConfig config;

  public AbstractDataSource(Context context, DataSourceConfig config) {
    this.config = config;
  }

  public final String getSourceKey() {
    return config.sourceKey;
  }
}
