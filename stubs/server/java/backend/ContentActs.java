package backend;

/** Acts of this area; see BackendServer. */
class ContentActs {
    static void register(Router r) {
    }
}
