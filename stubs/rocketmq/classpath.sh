#!/usr/bin/env bash
# Prints the class path of the real Apache RocketMQ 4.9.7 jars (fetched by Maven on first use).
here=$(cd "$(dirname "$0")" && pwd)
[ -s "$here/target/classpath.txt" ] || mvn -q -B -f "$here/pom.xml" dependency:build-classpath -Dmdep.outputFile="$here/target/classpath.txt" >&2
cat "$here/target/classpath.txt"
