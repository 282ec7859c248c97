// Stand-in for the consent SDK's listener told when a consent-info update succeeded.
package h1;

public interface f_2 {
    void a();
}
