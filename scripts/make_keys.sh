#!/bin/bash
# Makes HTTPS keys with keytool in DIR (default keys/), password "changeit":
#   ca.pem      - the CA certificate (trusted by the web servers and clients)
#   server.p12  - PKCS12 key of CN=localhost (SAN localhost), signed by the CA
#   client.p12  - PKCS12 key of EMAILADDRESS=client@example.com (the sample system username), signed by the CA
set -e
DIR="${1:-keys}"; PW=changeit; keytool() { command "${JAVA_HOME:+$JAVA_HOME/bin/}keytool" "$@"; }
mkdir -p "$DIR"; cd "$DIR"
rm -f ca.p12 ca.pem server.p12 client.p12 *.csr *.crt
keytool -genkeypair -alias ca -keyalg RSA -dname "CN=MSG Client Test CA" -ext bc:c -validity 3650 -keystore ca.p12 -storetype PKCS12 -storepass $PW
keytool -exportcert -alias ca -keystore ca.p12 -storepass $PW -rfc -file ca.pem
for NAME in server client; do
  if [ $NAME = server ]; then DNAME="CN=localhost"; EXT="-ext san=dns:localhost"; else DNAME="EMAILADDRESS=client@example.com, CN=MSG Client"; EXT=""; fi
  keytool -genkeypair -alias $NAME -keyalg RSA -dname "$DNAME" -keystore $NAME.p12 -storetype PKCS12 -storepass $PW
  keytool -certreq -alias $NAME -keystore $NAME.p12 -storepass $PW -file $NAME.csr
  keytool -gencert -alias ca -keystore ca.p12 -storepass $PW -infile $NAME.csr -outfile $NAME.crt -rfc -validity 3650 $EXT
  keytool -importcert -alias ca -file ca.pem -keystore $NAME.p12 -storepass $PW -noprompt
  keytool -importcert -alias $NAME -file $NAME.crt -keystore $NAME.p12 -storepass $PW
done
rm -f *.csr *.crt
echo "Keys made in $DIR"
