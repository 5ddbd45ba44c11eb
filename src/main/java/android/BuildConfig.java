package android;

/**
 * Java version of system build product or feature flags variables
 *
 */
public final class BuildConfig {
    /**
     * Product name string
     */
    public static final String PRODUCT_NAME = "CP965";

    /**
     * SystemProperties (ro.product.device) as a product device code string
     */
    public static final String PRODUCT_DEVICE = "CP965";

    /**
     * BOOLEAN_PRODUCT_TEAMS is to check Teams(GMS APP)
     */
    public static final boolean BOOLEAN_PRODUCT_TEAMS = false;
    /**
     * BOOLEAN_PRODUCT_SFB is to check S4B(non-GMS APP)
     */
    public static final boolean BOOLEAN_PRODUCT_SFB = false;
    /**
     * BOOLEAN_PRODUCT_CP960 is to set feature flag for CP960 product
     */
    public static final boolean BOOLEAN_PRODUCT_CP960 = true;
    /**
     * BOOLEAN_FORCE_TOUCHMODE is to set touchmode. When True: set touchmode
     * and lcd resolution; When False: only set lcd as default resolution
     */
    public static final boolean BOOLEAN_FORCE_TOUCHMODE = false;
}
