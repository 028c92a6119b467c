package app.solana

/** The result of a Solana signMessage call: the base64 signature. */
data class SolanaRpcResponse(val signature: String)
