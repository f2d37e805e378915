/*
 * Builds a CartViewModelLegacy from six repository providers. create wraps the providers,
 * newInstance builds from repositories that are already resolved, and get joins the two by pulling
 * a value from every provider and passing it on.
 */
package com.seldetra.core.android.cart.legacy;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import javax.inject.Provider;

public final class CartViewModelLegacy_Factory implements Provider {
    private final Provider addressBookRepositoryProvider;
    private final Provider cartRepositoryProvider;
    private final Provider categoryRepositoryProvider;
    private final Provider productRepositoryProvider;
    private final Provider profileRepositoryProvider;
    private final Provider storeRepositoryProvider;

    /**
     * Parameter order is address book, category, profile, cart, store, product, which differs from
     * the field declaration order. All six are typed Provider, so swapping two at a call site compiles
     * but throws ClassCastException in get.
     */
    private CartViewModelLegacy_Factory(Provider addressBookRepositoryProvider, Provider categoryRepositoryProvider, Provider profileRepositoryProvider, Provider cartRepositoryProvider, Provider storeRepositoryProvider, Provider productRepositoryProvider) {
        this.addressBookRepositoryProvider = addressBookRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    /**
     * Public entry point with the same parameter order as the private constructor. Each call
     * returns a new factory, not a cached one.
     */
    public static CartViewModelLegacy_Factory create(Provider addressBookRepositoryProvider, Provider categoryRepositoryProvider, Provider profileRepositoryProvider, Provider cartRepositoryProvider, Provider storeRepositoryProvider, Provider productRepositoryProvider) {
        return new CartViewModelLegacy_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, profileRepositoryProvider, cartRepositoryProvider, storeRepositoryProvider, productRepositoryProvider);
    }

    /**
     * Arguments go to the view model constructor in the same address book, category, profile,
     * cart, store, product order used for the providers.
     */
    public static CartViewModelLegacy newInstance(AddressBookRepository addressBookRepository, CategoryRepository categoryRepository, ProfileRepository profileRepository, CartRepository cartRepository, StoreRepository storeRepository, ProductRepository productRepository) {
        return new CartViewModelLegacy(addressBookRepository, categoryRepository, profileRepository, cartRepository, storeRepository, productRepository);
    }

    @Override
    public CartViewModelLegacy get() {
        // Providers are queried left to right, so if one throws, the providers after it are never
        // asked.
        return newInstance((AddressBookRepository) this.addressBookRepositoryProvider.get(), (CategoryRepository) this.categoryRepositoryProvider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (CartRepository) this.cartRepositoryProvider.get(), (StoreRepository) this.storeRepositoryProvider.get(), (ProductRepository) this.productRepositoryProvider.get());
    }
}
