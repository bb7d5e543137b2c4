#!/usr/bin/env bash
# Prints the JSON of a WeChat push (WechatBaseRequestVO) for RocketMQ: PushMaker run on the built
# module. Usage: push.sh TOKEN ENCODING_AES_KEY APP_ID PLAIN_XML_FILE
here=$(cd "$(dirname "$0")" && pwd)
[ -s "$here/target/classpath.txt" ] || mvn -q -B -f "$here/pom.xml" dependency:build-classpath -Dmdep.outputFile="$here/target/classpath.txt" >&2
exec java -cp "$here/target/classes:$(cat "$here/target/classpath.txt")" stubs.wechat.PushMaker "$@"
