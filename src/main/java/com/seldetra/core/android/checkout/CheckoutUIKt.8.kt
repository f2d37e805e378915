package com.seldetra.core.android.checkout
