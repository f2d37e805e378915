/*
 * Backend stand-in (test and start support, not app code): loads seed.json, the small data set
 * ShopBackend starts from, from the classpath next to this class or, failing that, from
 * stubs/backend/seed.json under the working directory.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class Seed {
    private Seed() {}

    static Map<String, Object> load() throws IOException {
        String text;
        try (InputStream in = ShopBackend.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } else {
                text = Files.readString(Path.of("stubs", "backend", "seed.json"));
            }
        }
        Map<String, Object> seed = Json.map(Json.parse(text));
        if (seed == null) throw new IOException("seed.json holds no object");
        return seed;
    }
}
