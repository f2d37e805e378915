package backend;
final class ReviewApi { static void register(ShopBackend b, Shop shop) {} }
