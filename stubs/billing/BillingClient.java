// Stand-in for the store's billing service: no purchase goes through, every request answers unpaid.
// Only a test's own call to answerPaidForTest changes that.
package billing;

public class BillingClient {
    private static boolean paid = false;

    public static void answerPaidForTest(boolean answer) {
        paid = answer;
    }

    /** Returns whether the product was paid for. */
    public static boolean purchase(String productId) {
        return paid;
    }
}
