#!/usr/bin/env bash
# Runs the real mqadmin of Apache RocketMQ 4.9.7, e.g. mqadmin.sh sendMessage -n 127.0.0.1:9876 -t TOPIC -c TAG -p BODY
here=$(cd "$(dirname "$0")" && pwd)
exec java -Drocketmq.home.dir="$here" -cp "$("$here/classpath.sh")" org.apache.rocketmq.tools.command.MQAdminStartup "$@"
