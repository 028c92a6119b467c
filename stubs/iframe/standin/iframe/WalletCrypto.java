// Stand-in for the embedded-wallet iframe's crypto, used by the tests and the example (no real
// iframe runs here). Written from the specs: BIP-32 / SLIP-0010 derivation, keccak256 addresses
// with EIP-55 checksums, EIP-191 personal_sign, EIP-712 typed data, RLP transactions (legacy
// EIP-155 and EIP-1559 type 2), Ed25519 with base58 keys. BouncyCastle gives the curve arithmetic.
package standin.iframe;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECPoint;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletCrypto {
    public static final int HARDENED = 0x80000000;
    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256k1");
    private static final BigInteger N = CURVE.getN();
    private static final ECDomainParameters DOMAIN =
            new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), N, CURVE.getH());
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger TWO_256 = BigInteger.ONE.shiftLeft(256);

    private WalletCrypto() {}

    // ---------------------------------------------------------------- bytes, hex, hashing

    public static byte[] keccak256(byte[]... parts) {
        KeccakDigest digest = new KeccakDigest(256);
        for (byte[] part : parts) digest.update(part, 0, part.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    /** "0x" followed by lower-case hex. */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("0x");
        for (byte b : bytes) sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return sb.toString();
    }

    /** Hex with or without "0x"; an odd number of digits gets a leading zero. */
    public static byte[] fromHex(String hex) {
        String s = hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
        if (s.length() % 2 == 1) s = "0" + s;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16), lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException("Not hex: " + hex);
            out[i] = (byte) (hi * 16 + lo);
        }
        return out;
    }

    /** True for "0x" followed by an even number of hex digits. */
    public static boolean isHexBytes(String s) {
        return s != null && s.matches("0[xX]([0-9a-fA-F]{2})*");
    }

    /** Big-endian, exactly 32 bytes. */
    static byte[] bytes32(BigInteger value) {
        byte[] b = unsigned(value), out = new byte[32];
        System.arraycopy(b, 0, out, 32 - b.length, b.length);
        return out;
    }

    /** Minimal big-endian bytes (zero gives no bytes). */
    static byte[] unsigned(BigInteger value) {
        byte[] b = value.toByteArray();
        int skip = 0;
        while (skip < b.length && b[skip] == 0) skip++;
        return Arrays.copyOfRange(b, skip, b.length);
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) {
        HMac mac = new HMac(new SHA512Digest());
        mac.init(new KeyParameter(key));
        mac.update(data, 0, data.length);
        byte[] out = new byte[64];
        mac.doFinal(out, 0);
        return out;
    }

    private static byte[] ser32(int i) {
        return new byte[] {(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i};
    }

    // ---------------------------------------------------------------- HD keys

    /** BIP-32 private key for a path of indexes (OR an index with HARDENED for i'). */
    public static BigInteger bip32PrivateKey(byte[] seed, int... path) {
        // BIP-32 rejects a master key whose left 32 bytes are zero or at least n, but this stub
        // uses that value without checking it.
        byte[] i = hmacSha512("Bitcoin seed".getBytes(StandardCharsets.US_ASCII), seed);
        BigInteger key = new BigInteger(1, Arrays.copyOfRange(i, 0, 32));
        byte[] chain = Arrays.copyOfRange(i, 32, 64);
        for (int index : path) {
            byte[] data = (index & HARDENED) != 0
                    ? concat(new byte[1], bytes32(key), ser32(index))
                    : concat(publicPoint(key).getEncoded(true), ser32(index));
            i = hmacSha512(chain, data);
            // BIP-32 treats a child as invalid when IL is at least n or the summed key is 0 mod n,
            // and then moves on to the next index. This stub has no such check and always adds IL
            // to the key mod N.
            key = new BigInteger(1, Arrays.copyOfRange(i, 0, 32)).add(key).mod(N);
            chain = Arrays.copyOfRange(i, 32, 64);
        }
        return key;
    }

    /** SLIP-0010 Ed25519 private key (32 bytes); every index is taken as hardened. */
    public static byte[] slip10Ed25519(byte[] seed, int... path) {
        byte[] i = hmacSha512("ed25519 seed".getBytes(StandardCharsets.US_ASCII), seed);
        for (int index : path) {
            i = hmacSha512(Arrays.copyOfRange(i, 32, 64),
                    concat(new byte[1], Arrays.copyOfRange(i, 0, 32), ser32(index | HARDENED)));
        }
        return Arrays.copyOfRange(i, 0, 32);
    }

    /** m/44'/60'/0'/0/index. */
    public static BigInteger ethereumKey(byte[] seed, int index) {
        return bip32PrivateKey(seed, 44 | HARDENED, 60 | HARDENED, HARDENED, 0, index);
    }

    /** m/44'/501'/index'/0'. */
    public static byte[] solanaKey(byte[] seed, int index) {
        return slip10Ed25519(seed, 44, 501, index, 0);
    }

    // ---------------------------------------------------------------- secp256k1 and addresses

    static ECPoint publicPoint(BigInteger privateKey) {
        return CURVE.getG().multiply(privateKey).normalize();
    }

    /** EIP-55 address of a private key. */
    public static String address(BigInteger privateKey) {
        return addressFromPublicKey(publicPoint(privateKey).getEncoded(false));
    }

    /** EIP-55 address of an uncompressed public key (65 bytes with the 0x04 prefix, or 64 without). */
    public static String addressFromPublicKey(byte[] publicKey) {
        byte[] xy = publicKey.length == 65 ? Arrays.copyOfRange(publicKey, 1, 65) : publicKey;
        return toChecksumAddress(toHex(Arrays.copyOfRange(keccak256(xy), 12, 32)));
    }

    /** EIP-55: a letter is upper case when the matching nibble of keccak256(lower-case hex) is >= 8. */
    public static String toChecksumAddress(String address) {
        String lower = (address.startsWith("0x") || address.startsWith("0X") ? address.substring(2) : address)
                .toLowerCase();
        String hash = toHex(keccak256(lower.getBytes(StandardCharsets.US_ASCII))).substring(2);
        StringBuilder sb = new StringBuilder("0x");
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            sb.append(Character.digit(hash.charAt(i), 16) >= 8 ? Character.toUpperCase(c) : c);
        }
        return sb.toString();
    }

    /** ECDSA over a 32-byte hash (RFC 6979 nonce, low s): r(32) || s(32) || v, v = 27 + recovery id. */
    public static byte[] sign(BigInteger privateKey, byte[] hash) {
        ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, new ECPrivateKeyParameters(privateKey, DOMAIN));
        BigInteger[] rs = signer.generateSignature(hash);
        BigInteger r = rs[0], s = rs[1];
        if (s.compareTo(N.shiftRight(1)) > 0) s = N.subtract(s);
        ECPoint q = publicPoint(privateKey);
        for (int recId = 0; recId < 2; recId++) {
            if (q.equals(recoverPoint(hash, r, s, recId))) {
                return concat(bytes32(r), bytes32(s), new byte[] {(byte) (27 + recId)});
            }
        }
        throw new IllegalStateException("No recovery id fits the signature");
    }

    /** SEC 1 v2 §4.1.6: the public key that made (r, s) over hash, or null. */
    private static ECPoint recoverPoint(byte[] hash, BigInteger r, BigInteger s, int recId) {
        BigInteger x = r.add(N.multiply(BigInteger.valueOf(recId / 2)));
        if (x.compareTo(CURVE.getCurve().getField().getCharacteristic()) >= 0) return null;
        ECPoint big;
        try {
            big = CURVE.getCurve().decodePoint(concat(new byte[] {(byte) (2 + (recId & 1))}, bytes32(x)));
        } catch (IllegalArgumentException notOnCurve) {
            return null;
        }
        BigInteger rInv = r.modInverse(N);
        BigInteger e = new BigInteger(1, hash);
        return CURVE.getG().multiply(e.negate().multiply(rInv).mod(N))
                .add(big.multiply(s.multiply(rInv).mod(N))).normalize();
    }

    /** The EIP-55 address that made a 65-byte r||s||v signature over a 32-byte hash (v 27/28 or 0/1). */
    public static String recoverAddress(byte[] hash, byte[] signature) {
        if (signature.length != 65) throw new IllegalArgumentException("Expected 65 signature bytes");
        int v = signature[64] & 0xff;
        ECPoint q = recoverPoint(hash, new BigInteger(1, Arrays.copyOfRange(signature, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(signature, 32, 64)), v >= 27 ? v - 27 : v);
        if (q == null) throw new IllegalArgumentException("Signature does not recover");
        return addressFromPublicKey(q.getEncoded(false));
    }

    // ---------------------------------------------------------------- EIP-191 personal_sign

    /** personal_sign's message: 0x-hex bytes, otherwise the UTF-8 text. */
    public static byte[] messageBytes(String message) {
        return isHexBytes(message) ? fromHex(message) : message.getBytes(StandardCharsets.UTF_8);
    }

    /** keccak256("\x19Ethereum Signed Message:\n" + len + message). */
    public static byte[] personalMessageHash(byte[] message) {
        byte[] prefix = ("\u0019Ethereum Signed Message:\n" + message.length).getBytes(StandardCharsets.UTF_8);
        return keccak256(prefix, message);
    }

    /** The address that made a personal_sign signature (message as sent: 0x-hex or text). */
    public static String recoverPersonalSignAddress(String message, String signatureHex) {
        return recoverAddress(personalMessageHash(messageBytes(message)), fromHex(signatureHex));
    }

    // ---------------------------------------------------------------- EIP-712 typed data (v4)

    /** The EIP-712 digest of typed data given as a JSON string or a JSONObject. */
    public static byte[] typedDataHash(Object typedData) throws JSONException {
        JSONObject td = typedData instanceof JSONObject ? (JSONObject) typedData : new JSONObject(typedData.toString());
        JSONObject types = td.getJSONObject("types");
        JSONObject domain = td.optJSONObject("domain");
        if (domain == null) domain = new JSONObject();
        if (!types.has("EIP712Domain")) {
            // Not listed: take the standard domain fields that the domain object has.
            types = new JSONObject(types.toString());
            JSONArray fields = new JSONArray();
            String[][] standard = {{"name", "string"}, {"version", "string"}, {"chainId", "uint256"},
                    {"verifyingContract", "address"}, {"salt", "bytes32"}};
            for (String[] f : standard) {
                if (domain.has(f[0])) fields.put(new JSONObject().put("name", f[0]).put("type", f[1]));
            }
            types.put("EIP712Domain", fields);
        }
        byte[] domainSeparator = hashStruct(types, "EIP712Domain", domain);
        String primaryType = td.getString("primaryType");
        if (primaryType.equals("EIP712Domain")) return keccak256(new byte[] {0x19, 0x01}, domainSeparator);
        return keccak256(new byte[] {0x19, 0x01}, domainSeparator,
                hashStruct(types, primaryType, td.getJSONObject("message")));
    }

    public static byte[] hashStruct(JSONObject types, String type, JSONObject value) throws JSONException {
        JSONArray fields = types.getJSONArray(type);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(keccak256(encodeType(types, type).getBytes(StandardCharsets.UTF_8)));
        for (int i = 0; i < fields.length(); i++) {
            JSONObject field = fields.getJSONObject(i);
            Object v = value.opt(field.getString("name"));
            out.writeBytes(encodeValue(types, field.getString("type"), v == JSONObject.NULL ? null : v));
        }
        return keccak256(out.toByteArray());
    }

    /** "Primary(type name,...)" followed by the referenced struct types, sorted by name. */
    public static String encodeType(JSONObject types, String primaryType) throws JSONException {
        Set<String> deps = new TreeSet<>();
        collectStructTypes(types, primaryType, deps);
        deps.remove(primaryType);
        List<String> order = new ArrayList<>();
        order.add(primaryType);
        order.addAll(deps);
        StringBuilder sb = new StringBuilder();
        for (String t : order) {
            JSONArray fields = types.getJSONArray(t);
            sb.append(t).append('(');
            for (int i = 0; i < fields.length(); i++) {
                JSONObject f = fields.getJSONObject(i);
                sb.append(i == 0 ? "" : ",").append(f.getString("type")).append(' ').append(f.getString("name"));
            }
            sb.append(')');
        }
        return sb.toString();
    }

    private static void collectStructTypes(JSONObject types, String type, Set<String> found) throws JSONException {
        int bracket = type.indexOf('[');
        String base = bracket < 0 ? type : type.substring(0, bracket);
        if (!types.has(base) || !found.add(base)) return;
        JSONArray fields = types.getJSONArray(base);
        for (int i = 0; i < fields.length(); i++) collectStructTypes(types, fields.getJSONObject(i).getString("type"), found);
    }

    private static byte[] encodeValue(JSONObject types, String type, Object value) throws JSONException {
        if (type.endsWith("]")) {
            String inner = type.substring(0, type.lastIndexOf('['));
            JSONArray items = value == null ? new JSONArray()
                    : value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < items.length(); i++) {
                Object item = items.get(i);
                out.writeBytes(encodeValue(types, inner, item == JSONObject.NULL ? null : item));
            }
            return keccak256(out.toByteArray());
        }
        if (types.has(type)) {
            if (value == null) return new byte[32];
            return hashStruct(types, type,
                    value instanceof JSONObject ? (JSONObject) value : new JSONObject(value.toString()));
        }
        if (value == null) throw new IllegalArgumentException("Missing value of type " + type);
        if (type.equals("string")) return keccak256(value.toString().getBytes(StandardCharsets.UTF_8));
        if (type.equals("bytes")) return keccak256(messageBytes(value.toString()));
        if (type.equals("bool")) {
            boolean b = value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
            return bytes32(b ? BigInteger.ONE : BigInteger.ZERO);
        }
        if (type.equals("address")) return bytes32(new BigInteger(1, fromHex(value.toString())));
        if (type.startsWith("uint") || type.startsWith("int")) {
            BigInteger n = toBigInteger(value);
            return bytes32(n.signum() < 0 ? n.add(TWO_256) : n);
        }
        if (type.startsWith("bytes")) return Arrays.copyOf(fromHex(value.toString()), 32);
        throw new IllegalArgumentException("Unknown EIP-712 type " + type);
    }

    /** A JSON number, a decimal string or a 0x-hex string as an integer. */
    public static BigInteger toBigInteger(Object value) {
        if (value instanceof BigInteger) return (BigInteger) value;
        if (value instanceof Integer || value instanceof Long) return BigInteger.valueOf(((Number) value).longValue());
        if (value instanceof Number) return new BigDecimal(value.toString()).toBigIntegerExact();
        String s = value.toString().trim();
        if (s.startsWith("0x") || s.startsWith("0X")) return s.length() == 2 ? BigInteger.ZERO : new BigInteger(s.substring(2), 16);
        return new BigInteger(s);
    }

    // ---------------------------------------------------------------- RLP and transactions

    /** RLP of a byte[] (string), a BigInteger (minimal big-endian string) or a List (list). */
    public static byte[] rlp(Object item) {
        if (item instanceof BigInteger) return rlp(unsigned((BigInteger) item));
        if (item instanceof byte[]) {
            byte[] b = (byte[]) item;
            if (b.length == 1 && (b[0] & 0xff) < 0x80) return b;
            return concat(rlpHeader(0x80, b.length), b);
        }
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (Object o : (List<?>) item) payload.writeBytes(rlp(o));
        return concat(rlpHeader(0xc0, payload.size()), payload.toByteArray());
    }

    private static byte[] rlpHeader(int offset, int length) {
        if (length <= 55) return new byte[] {(byte) (offset + length)};
        byte[] len = unsigned(BigInteger.valueOf(length));
        return concat(new byte[] {(byte) (offset + 55 + len.length)}, len);
    }

    /**
     * Signs a transaction object (to, value, data|input, nonce, gas|gasLimit, chainId, and gasPrice
     * for legacy or maxFeePerGas/maxPriorityFeePerGas[/accessList] for EIP-1559) and returns the
     * raw signed transaction. Type 2 when type is 2, an EIP-1559 fee is given, or gasPrice is
     * absent; otherwise legacy with EIP-155. Missing numbers are 0, except gas 21000 and chainId 1.
     */
    public static byte[] signTransaction(BigInteger privateKey, JSONObject tx) throws JSONException {
        BigInteger chainId = quantity(tx, "chainId", BigInteger.ONE);
        BigInteger nonce = quantity(tx, "nonce", BigInteger.ZERO);
        BigInteger gas = quantity(tx, tx.has("gas") ? "gas" : "gasLimit", BigInteger.valueOf(21000));
        BigInteger value = quantity(tx, "value", BigInteger.ZERO);
        Object toValue = tx.opt("to");
        byte[] to = toValue == null || toValue == JSONObject.NULL ? new byte[0] : fromHex(toValue.toString());
        Object dataValue = tx.has("data") ? tx.opt("data") : tx.opt("input");
        byte[] data = dataValue == null || dataValue == JSONObject.NULL ? new byte[0] : fromHex(dataValue.toString());
        boolean eip1559 = quantity(tx, "type", BigInteger.ZERO).intValue() == 2 || tx.has("maxFeePerGas")
                || tx.has("maxPriorityFeePerGas") || !tx.has("gasPrice");
        if (eip1559) {
            List<Object> fields = new ArrayList<>(List.of(chainId, nonce,
                    quantity(tx, "maxPriorityFeePerGas", BigInteger.ZERO), quantity(tx, "maxFeePerGas", BigInteger.ZERO),
                    gas, to, value, data, accessList(tx.optJSONArray("accessList"))));
            byte[] sig = sign(privateKey, keccak256(new byte[] {0x02}, rlp(fields)));
            addSignature(fields, BigInteger.valueOf(sig[64] - 27), sig);
            return concat(new byte[] {0x02}, rlp(fields));
        }
        List<Object> fields = new ArrayList<>(List.of(nonce, quantity(tx, "gasPrice", BigInteger.ZERO), gas, to, value,
                data, chainId, BigInteger.ZERO, BigInteger.ZERO));
        byte[] sig = sign(privateKey, keccak256(rlp(fields)));
        fields.subList(6, 9).clear();
        addSignature(fields, chainId.shiftLeft(1).add(BigInteger.valueOf(35 + sig[64] - 27)), sig);
        return rlp(fields);
    }

    /**
     * Signs a wallet API transaction (snake_case: gas_limit, gas_price, max_fee_per_gas,
     * max_priority_fee_per_gas, chain_id, type, and to, value, data, nonce) by mapping it onto the
     * form {@link #signTransaction} takes; chainId, when not null, is used if chain_id is absent.
     */
    public static byte[] signWalletApiTransaction(BigInteger privateKey, JSONObject tx, BigInteger chainId)
            throws JSONException {
        JSONObject mapped = new JSONObject();
        String[][] names = {{"to", "to"}, {"value", "value"}, {"data", "data"}, {"nonce", "nonce"},
                {"gas_limit", "gas"}, {"gas_price", "gasPrice"}, {"max_fee_per_gas", "maxFeePerGas"},
                {"max_priority_fee_per_gas", "maxPriorityFeePerGas"}, {"chain_id", "chainId"}, {"type", "type"}};
        for (String[] n : names) if (tx.has(n[0]) && !tx.isNull(n[0])) mapped.put(n[1], tx.get(n[0]));
        if (!mapped.has("chainId") && chainId != null) mapped.put("chainId", chainId.toString());
        return signTransaction(privateKey, mapped);
    }

    private static void addSignature(List<Object> fields, BigInteger v, byte[] sig) {
        fields.add(v);
        fields.add(new BigInteger(1, Arrays.copyOfRange(sig, 0, 32)));
        fields.add(new BigInteger(1, Arrays.copyOfRange(sig, 32, 64)));
    }

    private static BigInteger quantity(JSONObject tx, String key, BigInteger fallback) {
        Object v = tx.opt(key);
        return v == null || v == JSONObject.NULL || v.toString().isEmpty() ? fallback : toBigInteger(v);
    }

    /** [{address, storageKeys:[...]}, ...] as [[address, [key, ...]], ...]. */
    private static List<Object> accessList(JSONArray entries) throws JSONException {
        List<Object> out = new ArrayList<>();
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            List<Object> keys = new ArrayList<>();
            JSONArray storageKeys = entry.optJSONArray("storageKeys");
            for (int k = 0; storageKeys != null && k < storageKeys.length(); k++) keys.add(fromHex(storageKeys.getString(k)));
            out.add(List.of(fromHex(entry.getString("address")), keys));
        }
        return out;
    }

    // ---------------------------------------------------------------- Ed25519 and base58

    public static byte[] ed25519PublicKey(byte[] privateKey) {
        return new Ed25519PrivateKeyParameters(privateKey, 0).generatePublicKey().getEncoded();
    }

    public static byte[] ed25519Sign(byte[] privateKey, byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(privateKey, 0));
        signer.update(message, 0, message.length);
        return signer.generateSignature();
    }

    /** Verifies an Ed25519 signature with a base58 public key (a Solana address). */
    public static boolean verifyEd25519(String base58PublicKey, byte[] message, byte[] signature) {
        byte[] key = base58Decode(base58PublicKey);
        if (key.length != 32 || signature.length != 64) return false;
        Ed25519Signer verifier = new Ed25519Signer();
        verifier.init(false, new Ed25519PublicKeyParameters(key, 0));
        verifier.update(message, 0, message.length);
        return verifier.verifySignature(signature);
    }

    public static String base58Encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        BigInteger n = new BigInteger(1, bytes), radix = BigInteger.valueOf(58);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(radix);
            sb.append(BASE58.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < bytes.length && bytes[i] == 0; i++) sb.append('1');
        return sb.reverse().toString();
    }

    public static byte[] base58Decode(String text) {
        BigInteger n = BigInteger.ZERO, radix = BigInteger.valueOf(58);
        int zeros = 0;
        while (zeros < text.length() && text.charAt(zeros) == '1') zeros++;
        for (int i = 0; i < text.length(); i++) {
            int digit = BASE58.indexOf(text.charAt(i));
            if (digit < 0) throw new IllegalArgumentException("Not base58: " + text);
            n = n.multiply(radix).add(BigInteger.valueOf(digit));
        }
        return concat(new byte[zeros], unsigned(n));
    }
}
