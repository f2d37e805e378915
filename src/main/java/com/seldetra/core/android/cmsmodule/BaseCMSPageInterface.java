/*
 * Callbacks through which CMS page rows open a product, a URL, or categories.
 */
package com.seldetra.core.android.cmsmodule;

public interface BaseCMSPageInterface {

    void actionOpenProductDetail(int listPosition, int proudctPosition);
    void openUrlParsing(String destination);
    void openCategories(int position);

}
