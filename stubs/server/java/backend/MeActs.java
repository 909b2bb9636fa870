package backend;

/** Acts of this area; see BackendServer. */
class MeActs {
    static void register(Router r) {
    }
}
