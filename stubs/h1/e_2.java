// Stand-in for the consent SDK's listener told when a consent-info update failed.
package h1;

public interface e_2 {
    void a();
}
