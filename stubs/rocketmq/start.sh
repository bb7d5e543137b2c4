#!/usr/bin/env bash
# Starts the real Apache RocketMQ 4.9.7 name server (127.0.0.1:9876) and broker (127.0.0.1:10911)
# in the background; logs in /tmp/channelsmallshop-rocketmq.
set -e
here=$(cd "$(dirname "$0")" && pwd)
cp=$("$here/classpath.sh")
mkdir -p /tmp/channelsmallshop-rocketmq
java -Xmx256m -Drocketmq.home.dir="$here" -cp "$cp" org.apache.rocketmq.namesrv.NamesrvStartup \
    > /tmp/channelsmallshop-rocketmq/namesrv.log 2>&1 &
sleep 3
java -Xmx512m --add-opens java.base/java.nio=ALL-UNNAMED --add-opens java.base/jdk.internal.ref=ALL-UNNAMED \
    -Drocketmq.home.dir="$here" -cp "$cp" org.apache.rocketmq.broker.BrokerStartup -c "$here/conf/broker.conf" \
    > /tmp/channelsmallshop-rocketmq/broker.log 2>&1 &
sleep 5
tail -n 1 /tmp/channelsmallshop-rocketmq/namesrv.log /tmp/channelsmallshop-rocketmq/broker.log
