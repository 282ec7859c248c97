// Stand-in for the query data the ads service hands out for one placement; an ad loads only with it.
package query;

public final class QueryData {
}
