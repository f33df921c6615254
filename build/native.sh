#!/usr/bin/env bash
# Builds the project's own JNI libraries with the machine's gcc: each folder src/main/c/<name> becomes
# target/native/lib<name>.so, found through java.library.path (see the surefire argLine).
set -euo pipefail
cd "$(dirname "$0")/.."
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
for dir in src/main/c/*/; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  gcc -shared -fPIC -O2 -Wall -o "target/native/lib$name.so" "$dir"*.c \
    -I "$java_home/include" -I "$java_home/include/linux"
done
# The app runs iperf3 and curl as programs from its native library directory (the APK ships them as
# libiperf3.so and libcurl.so): here Debian's binaries stand there.
for prog in iperf3 curl; do
  if command -v "$prog" >/dev/null; then ln -sf "$(command -v "$prog")" "target/native/lib$prog.so"; fi
done
# The DMF task runs the outside data-flow generator libdmf.so as a program; stubs/c/dmf.c stands in for it.
gcc -O2 -Wall -o target/native/libdmf.so stubs/c/dmf.c -lpthread -lm
