#!/usr/bin/env bash
# Builds the mod with the stand-in of the game (stubs/) and starts it in run/; the console reads
# its lines from standard input (see README.md).
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -DskipTests compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
mkdir -p run
cd run
exec java -cp "../target/classes:$(cat ../target/classpath.txt)" net.minecraft.server.dedicated.DedicatedServer
