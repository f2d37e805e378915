package com.seldetra.core.android.common.network.model.consignment

// Product DBO
data class TicketProductDBO(
    val ticketProductId : Int = 0,
    val model: String = "",
    val image: String = "",
    val brand: String = "",
    val name: String = "",
    val size: String = "",
    val condition: String = "",
    val conditionId: String = "",
    val price: String = "",
    val color: String = "",
    val gender: String = "",
    val genderId: String = "",
    val userPhotos: List<ImageUploadResponse> = emptyList(),
    val category: String = "",
    val description: String = ""
)
