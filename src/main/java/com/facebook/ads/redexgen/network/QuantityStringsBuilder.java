/*
 * A fluent builder: each setter stores one template and returns the builder, so calls chain. build
 * hands the builder itself to QuantityStrings, which reads the templates back through the static
 * accessors.
 */
package com.facebook.ads.redexgen.network;

/**
 * Collects the label templates of a QuantityStrings, one per quantity category.
 */
public final class QuantityStringsBuilder {
    /**
     * Templates that are never set stay null; nothing here falls back to the default template.
     */
    private String singular;
    private String plural;
    private String few;
    private String many;
    private String defaultLabel;

    public QuantityStringsBuilder setSingular(String label) {
        this.singular = label;
        return this;
    }

    public QuantityStringsBuilder setPlural(String label) {
        this.plural = label;
        return this;
    }

    public QuantityStringsBuilder setFew(String label) {
        this.few = label;
        return this;
    }

    public QuantityStringsBuilder setMany(String label) {
        this.many = label;
        return this;
    }

    public QuantityStringsBuilder setDefault(String label) {
        this.defaultLabel = label;
        return this;
    }

    public QuantityStrings build() {
        // The builder itself is passed, so setters called after build still change what the static
        // accessors return for it.
        return new QuantityStrings(this);
    }

    public static String singularOf(QuantityStringsBuilder builder) {
        return builder.singular;
    }

    public static String pluralOf(QuantityStringsBuilder builder) {
        return builder.plural;
    }

    public static String fewOf(QuantityStringsBuilder builder) {
        return builder.few;
    }

    public static String manyOf(QuantityStringsBuilder builder) {
        return builder.many;
    }

    public static String defaultOf(QuantityStringsBuilder builder) {
        return builder.defaultLabel;
    }
}
