#!/usr/bin/env python3
"""Finds the first-commit Java files that compile and writes the rest into pom.xml's excludes.

Run after `mvn generate-sources` (which unpacks the AARs and writes R): python3 tools/excludes.py
  --check  only report (target/compile-errors/<file>.txt), leave pom.xml as it is
javac runs over src/main/java, stubs/ and the generated R; a file with an error is left out and
javac runs again (a class left out breaks its users), until what is left compiles.
Files outside src/main/java (stubs/) are never left out: their errors are printed and fail the run.
"""
import os, re, subprocess, sys, shutil, glob

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
target = os.path.join(top, "target")
libs = os.path.join(target, "libclasses")
if not os.path.isdir(libs):  # the AAR classes as AarPrep left them, before our own are compiled in
    shutil.copytree(os.path.join(target, "classes"), libs)
cpfile = os.path.join(target, "cp-main.txt")
if not os.path.exists(cpfile):
    subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", "-Dmdep.includeScope=compile",
                    "-Dmdep.outputFile=" + cpfile], check=True, stdout=subprocess.DEVNULL)
cp = [p for p in open(cpfile).read().strip().split(":") if p.endswith(".jar")]
cp = ":".join([libs] + cp)

own = sorted(glob.glob("src/main/java/**/*.java", recursive=True))
extra = sorted(glob.glob("stubs/**/*.java", recursive=True) + glob.glob("target/generated-sources/aapt/**/*.java", recursive=True))
err_re = re.compile(r"^(/?[^\s:]+\.java):\d+: error:")
keep = list(own)
out = os.path.join(target, "excludes-out")
errdir = os.path.join(target, "compile-errors")
shutil.rmtree(errdir, ignore_errors=True)
os.makedirs(errdir)
first_errors = {}
while True:
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(os.path.join(target, "javac-files.txt"), "w") as f:
        f.write("\n".join(keep + extra))
    r = subprocess.run(["javac", "-proc:none", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8",
                        "-XDshould-stop.ifError=FLOW", "-d", out, "-cp", cp, "@" + os.path.join(target, "javac-files.txt")],
                       capture_output=True, text=True)
    bad = {}
    cur = None
    for line in r.stderr.splitlines():
        m = err_re.match(line)
        if m:
            cur = os.path.relpath(m.group(1), top)
            bad.setdefault(cur, []).append(line)
        elif cur and not line.startswith("Note:") and not re.match(r"^\d+ errors?$", line):
            bad[cur].append(line)
    for f, lines in bad.items():
        first_errors.setdefault(f, lines)
    if r.returncode == 0 or not bad:
        break
    broken_extra = [f for f in bad if not f.startswith("src/main/java/")]
    if broken_extra:
        for f in broken_extra:
            print("\n".join(bad[f][:40]))
        print("excludes: files outside src/main/java don't compile:", " ".join(broken_extra))
        sys.exit(1)
    keep = [f for f in keep if f not in bad]
    print(f"excludes: {len(bad)} more files left out, {len(keep)} of {len(own)} remain", flush=True)

for f, lines in first_errors.items():
    p = os.path.join(errdir, f.replace("/", "_") + ".txt")
    with open(p, "w") as o:
        o.write("\n".join(lines) + "\n")
excluded = [f for f in own if f not in keep]
print(f"excludes: {len(keep)} of {len(own)} first-commit Java files compile; {len(excluded)} left out (errors in target/compile-errors)")
if "--check" in sys.argv:
    sys.exit(0)
pom = open("pom.xml").read()
body = "".join(f"            <exclude>{f[len('src/main/java/'):]}</exclude>\n" for f in excluded)
pom = re.sub(r"(<excludes>\n).*?(<!--EXCLUDES-->)", lambda m: m.group(1) + body + m.group(2), pom, count=1, flags=re.S)
open("pom.xml", "w").write(pom)
