package backend;

/** Acts of this area; see BackendServer. */
class DetailActs {
    static void register(Router r) {
    }
}
