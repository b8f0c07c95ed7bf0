#!/bin/bash
# Starts the MSG Client with what it needs: the database (setup_db.sh), the MSG server stand-in
# (stubs/, in the background, its output in target/msg_server_stub.log), then the client with
# a working copy of the sample config, target/msg_client_conf.xml (the client writes the
# encrypted database password back into it). Ctrl-C stops both.
set -e
cd "$(dirname "$0")/.."
bash scripts/setup_db.sh
[ -f target/msg-client.jar ] || mvn -q package -DskipTests
java --add-exports java.base/sun.security.util=ALL-UNNAMED -cp target/classes stubs/MSGServerStub.java stubs/msg_server_stub.properties serve > target/msg_server_stub.log 2>&1 &
STUB=$!
trap 'kill $STUB 2>/dev/null' EXIT
sleep 3
cp -n msg_client_conf.xml target/msg_client_conf.xml
java -jar target/msg-client.jar -c target/msg_client_conf.xml
