package com.seldetra.core.android.common.network.model.consignment

/**
 * Body of a consignment return, created (POST) or updated (PUT).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class ReturnServiceRequest
