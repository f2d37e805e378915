package com.seldetra.core.android.profile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Custom fields of a signed-in customer, carried with MagentoUser through parcels. */
@Parcelize
class MagentoUserCustomFields : Parcelable
