/*
 * Parses one customer's JSON with a plain Moshi and maps it with MagentoUserMapper. The numeric id
 * comes out as a string and sunbit_status "enabled" as a true flag. The single street line becomes
 * addressLine1 with an empty second line, and the customer's email is copied onto the address,
 * which has none of its own.
 */
package com.seldetra.core.android.base_ui.mapper

import com.seldetra.core.android.networks.magento.model.MagentoUserDTO
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class MagentoUserMapperTest {

    @Test
    fun customerAddressesBecomeAddressBookItems() {
        // The address has one street line, a region object and no email field.
        val json = """{"id":1,"email":"jane@example.com","firstname":"Jane","lastname":"Doe",
            "sunbit_status":"enabled","addresses":[{"id":4,"firstname":"Jane","lastname":"Doe",
            "street":["221 Oak Avenue"],"city":"Springfield",
            "region":{"region_code":"IL","region":"Illinois","region_id":23},
            "postcode":"62704","country_id":"US","telephone":"555-0199","default_shipping":true}]}"""
        val dto = Moshi.Builder().build().adapter(MagentoUserDTO::class.java).fromJson(json)!!

        val user = MagentoUserMapper().apply(dto)

        val address = user.addresses!!.single()
        assertEquals("1", user.id)
        assertEquals(true, user.sunbitEnabled)
        assertEquals("221 Oak Avenue", address.addressLine1)
        // A street with one line gives an empty second line, not null.
        assertEquals("", address.addressLine2)
        // The region id comes out as a Long, and the region name is taken from the region object.
        assertEquals(23L, address.regionId)
        assertEquals("Illinois", address.regionName)
        assertEquals("62704", address.zip)
        assertEquals("jane@example.com", address.email)
    }
}
