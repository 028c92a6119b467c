/*
 * Translates incoming wallet JSON-RPC requests into typed signing requests for WalletClient, then
 * turns the client's replies back into results. For each Ethereum method, performEthereumRpc reads
 * the positional params, checks and decodes them, and resolves the wallet ID (and, for sends, the
 * chain). It then builds one request object, calls walletClient.execute with the wallet ID and
 * access token, and folds the outcome: a matching response type becomes an RpcResult carrying one
 * field, and anything else becomes a failure value. performSolanaRpc follows the same path for
 * message signing and wraps the signature in a Solana response. Early returns hand failure values
 * straight back, which is why both methods return Any and callers must check the type of what they
 * get.
 */
package app.wallet.rpc

import app.codec.ResultUtils
import app.solana.SolanaRpcResponse as SolanaSignResult
import app.util.RpcError
import app.util.RpcErrors
import app.wallet.client.WalletClient
import app.wallet.embedded.EmbeddedWalletDetails as EmbeddedWalletParams
import app.wallet.ethereum.Secp256k1SignParams
import app.wallet.ethereum.Caip2Id
import app.wallet.ethereum.EthTransactionJson
import app.wallet.ethereum.HexValue
import app.wallet.ethereum.PersonalSignParams
import app.wallet.ethereum.SendTransactionRpcParams
import app.wallet.ethereum.SignTransactionRpcParams
import app.wallet.ethereum.SignTypedDataV4RpcParams
import app.wallet.ethereum.TransactionMapper
import app.wallet.ethereum.TypedData
import app.wallet.ethereum.MessageEncoding
import app.wallet.solana.SolanaEncoding
import app.wallet.solana.SolanaSignMessageParams
import wallet.rpc.EthSendTransactionRequest
import wallet.rpc.EthSendTransactionResponse
import wallet.rpc.EthSignTransactionRequest
import wallet.rpc.EthSignTransactionResponse
import wallet.rpc.EthSignTypedDataV4Request
import wallet.rpc.EthSignTypedDataV4Response
import wallet.rpc.PersonalSignResponse
import wallet.rpc.PersonalSignRequest
import wallet.rpc.Secp256k1SignResponse
import wallet.rpc.Secp256k1SignRequest
import wallet.rpc.SolanaSignMessageRequest
import wallet.rpc.SolanaSignMessageResponse
import kotlinx.serialization.json.Json

/**
 * RPC handler that signs through [walletClient]. Supported methods:
 *
 * - `eth_sendTransaction`: JSON-encoded transaction param → `EthSendTransactionRequest`
 * - `eth_signTransaction`: JSON-encoded transaction param → `EthSignTransactionRequest`
 * - `personal_sign`: message param → `PersonalSignRequest`
 * - `eth_sign`: 32-byte hex hash param → validated, then → `Secp256k1SignRequest`
 * - `secp256k1_sign`: hex hash param → validated, then → `Secp256k1SignRequest`
 * - `eth_signTypedData_v4`: address + JSON-encoded TypedData params → `EthSignTypedDataV4Request`
 */
class WalletRpcHandler(private val walletClient: WalletClient) : RpcHandler {

    /**
     * Uses default Json settings, so an input key that the target class does not declare makes
     * decoding throw; each caller catches that and reports it as a parse failure.
     */
    private val json = Json {}

    /**
     * Each check returns early with a failure, so the first problem found is the one reported. In
     * most branches the params are parsed before the wallet ID is looked up, so a request with
     * both a bad param and no wallet ID reports the param error.
     */
    override suspend fun performEthereumRpc(
        accessToken: String,
        walletParams: EmbeddedWalletParams,
        request: RpcRequest,
    ): Any {
        val params = request.params

        // Every branch yields either an RpcResult or a failure value. Unknown methods get an
        // RpcError with code 2.
        return when (request.method) {
            "eth_sendTransaction" -> {
                // The first param must be a String holding the transaction as JSON text; an empty
                // params list or a null first element gives the failure below.
                val txParam = params.firstOrNull() as String?
                    ?: return RpcErrors.failure("eth_sendTransaction requires the transaction JSON string as its first parameter")

                val txJson = try {
                    json.decodeFromString<EthTransactionJson>(txParam)
                } catch (ex: Exception) {
                    return RpcErrors.failure("Failed to parse transaction JSON for eth_sendTransaction: ${ex.message}")
                }
                // Converts the decoded JSON into the transaction data type that both the send and
                // sign params wrap.
                val txData = TransactionMapper.toTransactionData(txJson)
                // The chain comes from the transaction JSON first, then from the wallet's default
                // chain ID parsed as Int. For example, no chain in the JSON and a default of "137"
                // gives 137, while a default of "abc" parses to null and ends in the failure.
                val chainReference = txJson.chainReference?.chainId
                    ?: walletParams.defaultChainId?.let { it.toIntOrNull() }
                    ?: return RpcErrors.failure("Chain ID is required for eth_sendTransaction")

                // A chain reference of 1 gives "eip155:1". This CAIP-2 id goes into the payload,
                // the only place the chain is sent; execute itself takes the access token.
                val caipId = Caip2Id("eip155:$chainReference")
                val requestPayload = EthSendTransactionRequest(
                    SendTransactionRpcParams(txData),
                    caipId,
                )

                val walletId = walletParams.walletId
                    ?: return RpcErrors.failure("Wallet ID is required for eth_sendTransaction")

                // On success only an EthSendTransactionResponse is accepted, and the caller gets
                // just its transaction hash; a failed call is turned into a failure value by
                // ResultUtils.createFailure.
                walletClient.execute(requestPayload, walletId, accessToken).fold(
                    onSuccess = { response ->
                        when (response) {
                            is EthSendTransactionResponse -> RpcResult(method = request.method, data = response.data.hash)
                            else -> RpcErrors.failure("Unexpected response type for eth_sendTransaction")
                        }
                    },
                    onFailure = { ex -> ResultUtils.createFailure(ex) },
                )
            }

            "eth_sign" -> {
                if (params.size != 2) {
                    return RpcErrors.failure("eth_sign requires 2 parameters: [address, message]")
                }
                // The hash is read from the second position, matching the [address, message] shape
                // required above.
                val hashStr = params[1] as String
                if (!isHexString(hashStr)) {
                    return ResultUtils.createFailure(RpcError("eth_sign requires a hex-encoded message parameter, got: $hashStr", 2))
                }
                // 66 characters is "0x" plus 64 hex digits, i.e. 32 bytes. For example, a
                // 42-character hex value passes the hex check but is rejected here.
                if (hashStr.length != 66) {
                    return ResultUtils.createFailure(RpcError("eth_sign message parameter must be a 32-byte hex string (66 chars with 0x prefix), got length ${hashStr.length}", 2))
                }
                val walletId = walletParams.walletId
                    ?: return RpcErrors.failure("Wallet ID is required for eth_sign")
                // This is the same request type as secp256k1_sign, so both branches expect a
                // Secp256k1SignResponse back.
                val payload = Secp256k1SignRequest(Secp256k1SignParams(HexValue(hashStr)))
                walletClient.execute(payload, walletId, accessToken).fold(
                    onSuccess = { response ->
                        when (response) {
                            is Secp256k1SignResponse -> RpcResult(method = request.method, data = response.data.signature)
                            else -> RpcErrors.failure("Unexpected response type for eth_sign")
                        }
                    },
                    onFailure = { ex -> ResultUtils.createFailure(ex) },
                )
            }

            "eth_signTransaction" -> {
                val txParam = params.firstOrNull() as String?
                    ?: return RpcErrors.failure("eth_signTransaction requires the transaction JSON string as its first parameter")
                val txJson = try {
                    json.decodeFromString<EthTransactionJson>(txParam)
                } catch (ex: Exception) {
                    return RpcErrors.failure("Failed to parse transaction JSON for eth_signTransaction: ${ex.message}")
                }
                val txData = TransactionMapper.toTransactionData(txJson)
                // Unlike eth_sendTransaction, no chain ID is resolved or sent; the payload carries
                // only the transaction data.
                val payload = EthSignTransactionRequest(SignTransactionRpcParams(txData))
                val walletId = walletParams.walletId
                    ?: return RpcErrors.failure("Wallet ID is required for eth_signTransaction")
                // The reply's signed transaction is returned as the result data, rather than a
                // hash.
                walletClient.execute(payload, walletId, accessToken).fold(
                    onSuccess = { response ->
                        when (response) {
                            is EthSignTransactionResponse -> RpcResult(method = request.method, data = response.data.signedTransaction)
                            else -> RpcErrors.failure("Unexpected response type for eth_signTransaction")
                        }
                    },
                    onFailure = { ex -> ResultUtils.createFailure(ex) },
                )
            }

            "personal_sign" -> {
                val message = params.firstOrNull() as String?
                    ?: return RpcErrors.failure("personal_sign requires a message parameter")
                // A hex message such as "0x1234ab" is sent as "1234ab" and marked HEX. Anything
                // else, e.g. "hello" or "0xZZ", goes unchanged and is marked UTF8, so a failed hex
                // check keeps the prefix in the text.
                val personalSignParams = PersonalSignParams(
                    message = if (isHexString(message)) message.removePrefix("0x") else message,
                    messageEncoding = if (isHexString(message)) MessageEncoding.HEX else MessageEncoding.UTF8,
                )
                val walletId = walletParams.walletId
                    ?: return RpcErrors.failure("Wallet ID is required")
                walletClient.execute(PersonalSignRequest(personalSignParams), walletId, accessToken).fold(
                    onSuccess = { response ->
                        when (response) {
                            is PersonalSignResponse -> RpcResult(method = request.method, data = response.data.value)
                            else -> RpcErrors.failure("Unexpected response type for personal_sign")
                        }
                    },
                    onFailure = { ex -> ResultUtils.createFailure(ex) },
                )
            }

            "secp256k1_sign" -> {
                val hexHash = params.firstOrNull() as String?
                    ?: return RpcErrors.failure("secp256k1_sign requires a hash parameter")
                // Only the 0x prefix and the digit set are checked. Unlike eth_sign, no length is
                // enforced, so hashes of any size reach the client.
                if (!isHexString(hexHash)) {
                    return ResultUtils.createFailure(RpcError("secp256k1_sign requires a hex-encoded hash parameter, got: $hexHash", 2))
                }
                val walletId = walletParams.walletId
                    ?: return RpcErrors.failure("Wallet ID is required")
                val payload = Secp256k1SignRequest(Secp256k1SignParams(HexValue(hexHash)))
                walletClient.execute(payload, walletId, accessToken).fold(
                    onSuccess = { response ->
                        when (response) {
                            is Secp256k1SignResponse -> RpcResult(method = request.method, data = response.data.signature)
                            else -> RpcErrors.failure("Unexpected response type for secp256k1_sign")
                        }
                    },
                    onFailure = { ex -> ResultUtils.createFailure(ex) },
                )
            }

            "eth_signTypedData_v4" -> {
                // Exactly two params are required; the typed data must be a JSON string at index
                // 1.
                if (params.size != 2) {
                    return RpcErrors.failure("eth_signTypedData_v4 requires only address and typedData JSON string parameters")
                }
                val typedDataStr = params[1] as String
                val typedData = try {
                    // A decode failure here is reported as an RpcError with code 2, the same code
                    // used for the hex and unsupported-method errors.
                    json.decodeFromString<TypedData>(typedDataStr)
                } catch (ex: Exception) {
                    return ResultUtils.createFailure(RpcError("Failed to parse typedData JSON for eth_signTypedData_v4: ${ex.message}", 2))
                }
                val typedDataParams = SignTypedDataV4RpcParams(typedData)
                val walletId = walletParams.walletId
                    ?: return RpcErrors.failure("Wallet ID is required for eth_signTypedData_v4")
                // Only an EthSignTypedDataV4Response is accepted, and its signature becomes the
                // result data.
                walletClient.execute(EthSignTypedDataV4Request(typedDataParams), walletId, accessToken).fold(
                    onSuccess = { response ->
                        when (response) {
                            is EthSignTypedDataV4Response -> RpcResult(method = request.method, data = response.data.signature)
                            else -> RpcErrors.failure("Unexpected response type for eth_signTypedData_v4")
                        }
                    },
                    onFailure = { ex -> ResultUtils.createFailure(ex) },
                )
            }

            else -> ResultUtils.createFailure(RpcError("Unsupported Ethereum RPC method: ${request.method}", 2))
        }
    }

    /**
     * Signs a single message and returns a SolanaSignResult holding the signature rather than an
     * RpcResult, so callers handle the two chains' result types separately.
     */
    override suspend fun performSolanaRpc(
        accessToken: String,
        walletParams: EmbeddedWalletParams,
        request: SolanaRpcRequest,
    ): Any {
        // Only message signing is supported for Solana
        if (request !is SolanaRpcRequest) {
            return ResultUtils.createFailure(RpcError("Unsupported SolanaRpcRequest type for performSolanaRpc. Expected SignMessageParams, got ${request::class.simpleName}", 2))
        }
        val message = request.message
        // Blank means empty or whitespace only; such a message is rejected before the wallet ID is
        // looked up.
        if (message.isBlank()) {
            return RpcErrors.failure("Solana signMessage requires a non-blank message")
        }
        // The message is passed through untouched but labelled BASE64, so it must already be
        // base64 text when it arrives.
        val params = SolanaSignMessageParams(message = message, messageEncoding = SolanaEncoding.BASE64)
        val walletId = walletParams.walletId
            ?: return RpcErrors.failure("Wallet ID is required")
        // A reply other than a SolanaSignMessageResponse becomes a failure, and a failed call
        // passes through ResultUtils.createFailure, the same way as in the Ethereum branches.
        return walletClient.execute(SolanaSignMessageRequest(params), walletId, accessToken).fold(
            onSuccess = { response ->
                when (response) {
                    is SolanaSignMessageResponse -> SolanaSignResult(response.data.signature)
                    else -> RpcErrors.failure("Unexpected response type for signMessage")
                }
            },
            onFailure = { ex -> ResultUtils.createFailure(ex) },
        )
    }

    /**
     * True only for a "0x" prefix followed by hex digits in either case. "0x" alone also returns
     * true, because all over an empty string is true.
     */
    private fun isHexString(value: String): Boolean = value.startsWith("0x") &&
            value.substring(2).all { it.isDigit() || it in 'a'..'f' || it in 'A'..'F' }
}
