#!/bin/sh
# Makes the ad service stand-in's key (target/standin/server.p12) for the four host names the app
# posts to, and a trust store holding its certificate (target/standin/trust.p12), which the test JVM
# is given as javax.net.ssl.trustStore. Both are kept once made.
set -e
dir=target/standin
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/server.p12"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=adservice.example \
  -ext SAN=dns:adservice.example,dns:api.example,dns:projectmanagement.example,dns:projectmanagement.adserver.example \
  -storetype PKCS12 -keystore "$dir/server.p12" -storepass standin -keypass standin
keytool -exportcert -alias standin -keystore "$dir/server.p12" -storepass standin -file "$dir/server.cer"
keytool -importcert -noprompt -alias standin -file "$dir/server.cer" -storetype PKCS12 \
  -keystore "$dir/trust.p12" -storepass standin
