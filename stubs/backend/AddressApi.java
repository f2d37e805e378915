package backend;
final class AddressApi { static void register(ShopBackend b, Shop shop) {} }
