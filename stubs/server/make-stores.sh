#!/bin/sh
# Stand-in for the bank's TLS set-up: makes, once, the server stand-in's key store
# (stubs/server/server.p12, an RSA and an EC key for localhost / 127.0.0.1) and the app's trust
# store that trusts those two certificates (src/main/res/raw/certificate.bks, type BKS, password
# 123456 as the app's SSL set-up reads it). Run from the repository root; both files are committed.
set -e
BC_JAR=${BC_JAR:-$HOME/.m2/repository/org/bouncycastle/bcprov-jdk18on/1.86/bcprov-jdk18on-1.86.jar}
P=123456
KS=stubs/server/server.p12
TS=src/main/res/raw/certificate.bks
TMP=$(mktemp -d)
rm -f $KS $TS
for alg in RSA EC; do
  a=$(echo $alg | tr A-Z a-z)
  if [ $alg = RSA ]; then size="-keysize 2048"; else size="-groupname secp256r1"; fi
  keytool -genkeypair -keystore $KS -storetype PKCS12 -storepass $P -alias $a -keyalg $alg $size \
    -validity 36500 -dname CN=localhost -ext SAN=dns:localhost,ip:127.0.0.1
  keytool -exportcert -keystore $KS -storetype PKCS12 -storepass $P -alias $a -file $TMP/$a.crt
  keytool -importcert -noprompt -keystore $TS -storetype BKS -storepass $P -alias $a -file $TMP/$a.crt \
    -providerclass org.bouncycastle.jce.provider.BouncyCastleProvider -providerpath $BC_JAR
done
rm -rf $TMP
