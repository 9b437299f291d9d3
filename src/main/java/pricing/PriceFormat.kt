package pricing

import java.math.BigDecimal

/** A price without trailing zeros: 68.0 gives "68", 0.5 gives "0.5". */
fun formatPrice(amount: Double): String = BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()
