package app.cms.model

/** The kind of a CMS block, as CMSBlockListItem.resolveBlockType reads it from the BlueFoot identifier. */
enum class CmsBlockType {
    UNKNOWNS,
    SLIDER,
    DRIVER,
    HEADING,
    COUNTDOWN,
    TEXT_AREA,
    CMS_PRODUCT,
    PRODUCT_LIST,
    HTML,
    EXTRA_PRODUCT_LIST,
    EXTRA_NEW_RELEASE_CAROUSEL,
    VIDEO,
    STORE_LOCATOR_SLIDER,
    HTML_BROWSER_CONTENT
}
