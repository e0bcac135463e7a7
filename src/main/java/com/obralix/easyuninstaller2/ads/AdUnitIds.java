/*
 * Holds the banner pool's unit IDs, and BannerPool indexes them by place.
 */
package com.obralix.easyuninstaller2.ads;

public interface AdUnitIds {
    String[] unitIds = {
            "<BANNER_POOL_AD_UNIT_ID_1>",
            "<BANNER_POOL_AD_UNIT_ID_2>",
            "<BANNER_POOL_AD_UNIT_ID_3>"
    };
}
