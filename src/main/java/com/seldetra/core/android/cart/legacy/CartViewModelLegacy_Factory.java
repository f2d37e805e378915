package com.seldetra.core.android.cart.legacy;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import vd.c_2;

/**
 * Builds a new CartViewModelLegacy on each get call. It holds providers rather than instances, so
 * each repository is fetched from its provider on every call.
 */
public final class CartViewModelLegacy_Factory implements c_2 {
    private final c_2 addressBookRepositoryProvider;
    private final c_2 cartRepositoryProvider;
    private final c_2 categoryRepositoryProvider;
    private final c_2 productRepositoryProvider;
    private final c_2 profileRepositoryProvider;
    private final c_2 storeRepositoryProvider;

    /**
     * Parameter order is address book, category, profile, cart, store, product, which differs from
     * the field declaration order. All six are typed c_2, so swapping two at a call site compiles
     * but throws ClassCastException in get.
     */
    private CartViewModelLegacy_Factory(c_2 addressBookRepositoryProvider, c_2 categoryRepositoryProvider, c_2 profileRepositoryProvider, c_2 cartRepositoryProvider, c_2 storeRepositoryProvider, c_2 productRepositoryProvider) {
        this.addressBookRepositoryProvider = addressBookRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    public static CartViewModelLegacy_Factory create(c_2 addressBookRepositoryProvider, c_2 categoryRepositoryProvider, c_2 profileRepositoryProvider, c_2 cartRepositoryProvider, c_2 storeRepositoryProvider, c_2 productRepositoryProvider) {
        return new CartViewModelLegacy_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, profileRepositoryProvider, cartRepositoryProvider, storeRepositoryProvider, productRepositoryProvider);
    }

    public static CartViewModelLegacy newInstance(AddressBookRepository addressBookRepository, CategoryRepository categoryRepository, ProfileRepository profileRepository, CartRepository cartRepository, StoreRepository storeRepository, ProductRepository productRepository) {
        return new CartViewModelLegacy(addressBookRepository, categoryRepository, profileRepository, cartRepository, storeRepository, productRepository);
    }

    @Override
    public CartViewModelLegacy get() {
        // Each provider is asked once per call, in the parameter order of CartViewModelLegacy's
        // constructor.
        return newInstance((AddressBookRepository) this.addressBookRepositoryProvider.get(), (CategoryRepository) this.categoryRepositoryProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (CartRepository) this.cartRepositoryProvider.get(), (StoreRepository) this.storeRepositoryProvider.get(), (ProductRepository) this.productRepositoryProvider.get());
    }
}
