#!/bin/bash
# Runs a command of the MSG server stand-in (stubs/MSGServerStub.java) with its sample settings:
#   bash scripts/stub.sh mo FROM TO TEXT
#   bash scripts/stub.sh mt-result ORIGINATOR_ID ID RESPONSE_CODE DESCRIPTION REFERENCE
cd "$(dirname "$0")/.."
exec java --add-exports java.base/sun.security.util=ALL-UNNAMED -cp target/classes stubs/MSGServerStub.java stubs/msg_server_stub.properties "$@"
