// Stand-in for the app's backend (which can't be had here): one coin transfer between two wallets,
// as stub.StubServer holds it; a deposit for the recipient and a withdrawal for the sender.
package stub;

import java.math.BigDecimal;
import java.util.Date;

public record Transfer(Account from, Account to, BigDecimal coins, String trackingCode, Date created) {
}
