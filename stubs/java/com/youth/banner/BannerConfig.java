// Stands in for the com.youth.banner BannerConfig constants; callers pass CENTER and 6 interchangeably.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
