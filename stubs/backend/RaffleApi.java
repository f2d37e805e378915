package backend;
import java.util.Map;
final class RaffleApi { static void register(ShopBackend b, Shop shop) {}
 static Map<String,Object> raffleDto(Shop s, Map<String,Object> r, Map<String,Object> c){return r;} }
