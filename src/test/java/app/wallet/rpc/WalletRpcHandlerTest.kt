/*
 * Checks the server-wallet handler's argument checks without reaching the wallet API. The client
 * records every request it is given and always fails, so the sent list shows whether a request got
 * past validation. failure() returns whatever error performEthereumRpc throws or its result
 * carries.
 */
package app.wallet.rpc

import app.util.RpcError
import app.wallet.client.WalletClient
import app.wallet.embedded.EmbeddedWalletDetails
import app.wallet.embedded.EntropyDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import wallet.rpc.WalletApiRpcRequest

/** The server-wallet RPC handler's checks, made before any request goes to the wallet API. */
class WalletRpcHandlerTest {
    private val sent = mutableListOf<WalletApiRpcRequest>()
    private val client = object : WalletClient {
        override suspend fun execute(request: WalletApiRpcRequest, walletId: String, accessToken: String): Result<wallet.rpc.WalletApiRpcResponse> {
            sent += request
            return Result.failure(IllegalStateException("no API here"))
        }
    }
    private val handler = WalletRpcHandler(client)
    private val wallet = EmbeddedWalletDetails("0xabc", "ethereum", 0, EntropyDetails("0xabc", "v"), walletId = "w1")
    /**
     * 0x followed by 64 hex digits, a 32-byte hash that passes the length check.
     */
    private val hash = "0x" + "ab".repeat(32)

    /**
     * The fold returns either the thrown exception or the failure held in the returned result, and
     * !! requires one of them to exist.
     */
    private fun failure(method: String, params: List<Any?>, details: EmbeddedWalletDetails = wallet): Throwable = runBlocking {
        runCatching { rpcResultOf<RpcResult>(handler.performEthereumRpc("token", details, RpcRequest(method, params))) }
            .fold({ it.exceptionOrNull() }, { it })!!
    }

    @Test
    fun ethSignNeedsAnAddressAndA32ByteHexHash() {
        assertTrue(failure("eth_sign", listOf(hash)).message!!.contains("requires 2 parameters"))
        assertTrue(failure("eth_sign", listOf("0xabc", "zz")).message!!.contains("hex-encoded"))
        assertTrue(failure("eth_sign", listOf("0xabc", "0x1234")).message!!.contains("32-byte"))
        assertEquals(emptyList<WalletApiRpcRequest>(), sent)
        // Only a well-formed call reaches the client, which records one Secp256k1SignRequest
        // before failing.
        failure("eth_sign", listOf("0xabc", hash))
        assertTrue(sent.single() is wallet.rpc.Secp256k1SignRequest)
    }

    @Test
    fun requestsNeedTheWalletIdAndAKnownMethod() {
        assertTrue(failure("personal_sign", listOf("hi"), wallet.copy(walletId = null)).message!!.contains("Wallet ID is required"))
        // An unknown method fails with an RpcError whose code is 2, again before any request is
        // sent.
        val unsupported = failure("eth_unknown", emptyList()) as RpcError
        assertEquals(2, unsupported.code)
        assertEquals(emptyList<WalletApiRpcRequest>(), sent)
    }
}
