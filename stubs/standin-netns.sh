#!/bin/bash
# The access point stand-in (a plain stand-in for a mesh access point, not a rebuild) in a network
# namespace of its own, so the Discovery Tool's broadcast and the stand-in's replies cross a veth pair
# as on a LAN while the tool itself binds UDP 4608 on this host.
#
#   sudo stubs/standin-netns.sh start [CLASSPATH]    start it (log: /tmp/standin-netns.log)
#   sudo stubs/standin-netns.sh stop                 stop it and remove the namespace
#
# CLASSPATH holds standin.AccessPointStandIn, the resource standin/seed.txt and snmp4j. Without it the
# script takes stubs/target/classes (run `mvn -q -pl stubs compile` first) and the dependencies from
#   mvn -q -o -f stubs/pom.xml dependency:build-classpath -Dmdep.outputFile=FILE
#
# Addresses (a private test range, only these are used): host side 10.203.0.1/24 on veth "meshap-host",
# namespace "meshap" with 10.203.0.2/24 on veth "meshap-dev", broadcast 10.203.0.255.
# SNMP reaches the stand-in at 10.203.0.2 (UDP 161); it answers discovery on UDP 4608. While it runs,
# a host route sends the limited broadcast 255.255.255.255 into the veth (the tool's default target),
# so the tool's broadcast reaches the namespace and nothing else; 10.203.0.255 works as well.
set -e
NS=meshap HOST_IF=meshap-host NS_IF=meshap-dev HOST_IP=10.203.0.1 NS_IP=10.203.0.2
PIDFILE=/tmp/standin-netns.pid LOG=/tmp/standin-netns.log
ROOT=$(cd "$(dirname "$0")/.." && pwd)

case "$1" in
start)
    CP=$2
    if [ -z "$CP" ]; then
        DEPS=$(mktemp)
        mvn -q -o -f "$ROOT/stubs/pom.xml" dependency:build-classpath -Dmdep.outputFile="$DEPS"
        CP="$ROOT/stubs/target/classes:$(cat "$DEPS")"
        rm -f "$DEPS"
    fi
    ip netns add $NS
    ip link add $HOST_IF type veth peer name $NS_IF
    ip link set $NS_IF netns $NS
    ip addr add $HOST_IP/24 broadcast 10.203.0.255 dev $HOST_IF
    ip link set $HOST_IF up
    ip netns exec $NS ip addr add $NS_IP/24 broadcast 10.203.0.255 dev $NS_IF
    ip netns exec $NS ip link set $NS_IF up
    ip netns exec $NS ip link set lo up
    ip route add 255.255.255.255/32 dev $HOST_IF src $HOST_IP
    ip netns exec $NS java -cp "$CP" standin.AccessPointStandIn 0.0.0.0 > $LOG 2>&1 &
    echo $! > $PIDFILE
    echo "stand-in started (pid $(cat $PIDFILE)): SNMP at $NS_IP:161, discovery on 4608; log $LOG"
    ;;
stop)
    set +e
    [ -f $PIDFILE ] && kill "$(cat $PIDFILE)" && rm -f $PIDFILE
    ip route del 255.255.255.255/32 dev $HOST_IF 2>/dev/null
    ip link del $HOST_IF 2>/dev/null
    ip netns del $NS 2>/dev/null
    echo "stand-in stopped"
    ;;
*)
    echo "usage: $0 start [CLASSPATH] | stop" >&2
    exit 2
    ;;
esac
