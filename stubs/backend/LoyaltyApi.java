package backend;
final class LoyaltyApi { static void register(ShopBackend b, Shop shop) {} }
