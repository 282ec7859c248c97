// Stand-in for Google Mobile Ads' listener told when the user earned a rewarded ad's reward.
package m0;

public interface o_2 {
    void b();
}
