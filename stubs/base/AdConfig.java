// Stand-in for the ad configuration type that the home promo layer (app.homead) holds a field of; it
// calls none of its members.
package base;

public class AdConfig {
}
