package com.seldetra.core.android.common.network.model.consignment

/**
 * One uploaded ticket image (V1/consignment/image/upload).
 * Nothing in the app builds or reads one yet, so it carries no fields.
 */
class ImageUploadResponse
