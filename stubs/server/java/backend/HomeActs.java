package backend;

/** Acts of this area; see BackendServer. */
class HomeActs {
    static void register(Router r) {
    }
}
