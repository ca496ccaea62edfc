/*
 * Three static marker hooks with empty bodies, so calling them does nothing.
 */
package unnamed;

public class TraceMarkers {
    public static void markStartA(int id) {

    }

    public static void markStartB(int id) {

    }

    public static void markStartC(int id) {

    }
}
