package backend;

/** Acts of this area; see BackendServer. */
class OrderActs {
    static void register(Router r) {
    }
}
