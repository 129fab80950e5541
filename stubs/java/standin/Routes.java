// Stand-in for the shop's backend: one area's routes of the stand-in server.
package standin;

/** One area of the stand-in server; ShopServer calls register once at start. */
public interface Routes {
    void register(ShopServer.Router r);
}
