# Stand-in for getsm.bat, the device-manager program's query that SwimManagerAccess runs as
# "cmd.exe /C <SAC_HOME>/bin/getsm.bat": it writes the devices the manager knows to result.csv
# beside itself, one a line, "sysObjectID,IPv4 address[,IPv6 address]".
# The device manager is not here: the devices are read from getsm-devices.csv beside this file
# (lines in that same form) and written out as they are. Without that file result.csv is empty.
dir=$(dirname "$0")
cat "$dir/getsm-devices.csv" > "$dir/result.csv"
