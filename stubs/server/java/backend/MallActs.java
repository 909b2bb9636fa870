package backend;

/** Acts of this area; see BackendServer. */
class MallActs {
    static void register(Router r) {
    }
}
